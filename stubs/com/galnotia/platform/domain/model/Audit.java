// Stand-in for the stream-compute platform's audit model; the real platform provides it.
package com.galnotia.platform.domain.model;

import java.time.OffsetDateTime;

public class Audit {
    private OffsetDateTime createTime;
    private OffsetDateTime updateTime;

    public OffsetDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(OffsetDateTime createTime) {
        this.createTime = createTime;
    }

    public OffsetDateTime getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(OffsetDateTime updateTime) {
        this.updateTime = updateTime;
    }
}
