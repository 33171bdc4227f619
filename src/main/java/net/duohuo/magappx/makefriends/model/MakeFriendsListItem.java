/*
 * Maps one member from the list JSON. Fields whose JSON keys are snake_case carry a @JSONField
 * name, so fastjson fills userId from user_id, birthAge from birth_age, and so on. nickname, sex
 * and distance match their keys as named. The accessors are plain and do no checking.
 */
package net.duohuo.magappx.makefriends.model;

import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;
import net.duohuo.magappx.common.dataview.model.Pic;

/**
 * A member card of the make-friends (heartbeat) list; sex 2 is female.
 */
public class MakeFriendsListItem {
    @JSONField(name = "user_id")
    private int userId;
    private String nickname;
    /**
     * sex is an int and reads 0 when never set, a value the class comment gives no meaning to.
     */
    private int sex;
    @JSONField(name = "birth_age")
    private int birthAge;
    @JSONField(name = "birth_start")
    private String birthStart;
    private String distance;
    @JSONField(name = "last_login_str")
    private String lastLoginStr;
    /**
     * When the JSON has no slide_image_arr key, nothing sets this field, so it stays null rather
     * than empty.
     */
    @JSONField(name = "slide_image_arr")
    private List<Pic> slideImageArr;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getBirthAge() {
        return birthAge;
    }

    public void setBirthAge(int birthAge) {
        this.birthAge = birthAge;
    }

    public String getBirthStart() {
        return birthStart;
    }

    public void setBirthStart(String birthStart) {
        this.birthStart = birthStart;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLastLoginStr() {
        return lastLoginStr;
    }

    public void setLastLoginStr(String lastLoginStr) {
        this.lastLoginStr = lastLoginStr;
    }

    public List<Pic> getSlideImageArr() {
        return slideImageArr;
    }

    public void setSlideImageArr(List<Pic> slideImageArr) {
        this.slideImageArr = slideImageArr;
    }

}
