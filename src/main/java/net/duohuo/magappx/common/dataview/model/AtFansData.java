package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class AtFansData extends User {
    private String userId;

    /** The same user, whatever the rest holds; keeps the recent-@ list free of repeats. */
    @Override
    public boolean equals(Object o) {
        return o instanceof AtFansData && userId != null && userId.equals(((AtFansData) o).userId);
    }
    /**
     * Hashes the same userId that equals compares, so equal items share a hash; a missing id
     * hashes to 0.
     */
    @Override
    public int hashCode() {
        return userId == null ? 0 : userId.hashCode();
    }
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
