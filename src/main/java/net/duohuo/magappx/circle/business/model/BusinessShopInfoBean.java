/*
 * Holds a merchant's shop summary in six string fields. BusinessHomePageListDataView shows the
 * name, picture, score and both prices as given, without parsing, and its orderClick opens the
 * link. A null instance hides the shop section there.
 */
package net.duohuo.magappx.circle.business.model;

public class BusinessShopInfoBean {
    private String name;
    private String pic;
    private String score;
    private String startingPrice;
    private String distributionPrice;
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStartingPrice() {
        return startingPrice;
    }

    public void setStartingPrice(String startingPrice) {
        this.startingPrice = startingPrice;
    }

    public String getDistributionPrice() {
        return distributionPrice;
    }

    public void setDistributionPrice(String distributionPrice) {
        this.distributionPrice = distributionPrice;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
