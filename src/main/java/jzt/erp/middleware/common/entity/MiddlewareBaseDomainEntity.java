/*
 * Gives every subclass entity a shared set of columns mapped for both JPA/Hibernate and
 * MyBatis-Plus: a generated primary key, an optimistic-lock version, creation and modification
 * times, a branch, a delete flag, a note and a parent key that is not persisted. Field
 * initializers give a newly built object usable defaults before it is ever saved. Hibernate then
 * rewrites the timestamps on insert and update.
 */
package jzt.erp.middleware.common.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.Version;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.jzt.wotu.data.annotation.ChangedIgnore;
import com.jzt.wotu.data.annotation.ModifyTime;
import com.jzt.wotu.data.annotation.SetParentId;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.UpdateTimestamp;
import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.annotation.Id;

@MappedSuperclass
public class MiddlewareBaseDomainEntity implements Serializable {

    /**
     * Marked as the id for MyBatis-Plus (column PK), Spring Data and JPA; under JPA its value
     * comes from the custom_id generator. As a primitive long it reads 0, not null, until an id is
     * assigned.
     */
    @TableId(value ="PK" )
    @Schema(title = "主键")
    @ChangedIgnore
    @Id
    @javax.persistence.Id
    @GenericGenerator(
            name = "custom_id",
            strategy = "com.jzt.wotu.data.jpa.IdGenerator"
    )
    @GeneratedValue(generator = "custom_id")
    private long pk = 0;

    /**
     * Also the JPA version, so both frameworks check and increment it on update; it starts at 1
     * rather than null.
     */
    @Version // 用于 MP进行版本锁管理
    @javax.persistence.Version
    @Schema(title = "版本号")
    @ChangedIgnore
    private Integer version = 1;

    /**
     * Set to construction time for new objects, then replaced by Hibernate on each update; JSON
     * output uses the GMT+8 zone.
     */
    @Schema(title = "最后修改时间")
    @ModifyTime
    @JsonFormat(timezone = "GMT+8")
    @Temporal(TemporalType.TIMESTAMP)
    @UpdateTimestamp
    private Date lastModifyTime = new Date();

    /**
     * Hibernate fills this on insert; the initializer covers objects that are never saved.
     */
    @ChangedIgnore
    @JsonFormat(timezone = "GMT+8")
    @CreatedDate
    @Temporal(TemporalType.TIMESTAMP)
    @CreationTimestamp
    private Date createTime = new Date();

    @ChangedIgnore
    private Integer lineId = 666;

    @Schema(title = "公司标识")
    private String branchId = "";

    @Schema(title = "删除标识")
    private Integer deleteFlag = 0;

    @Schema(title = "备注")
    private String note;

    /**
     * Not persisted by JPA, and defaults to 0L rather than null.
     */
    @Schema(title = "外键")
    @ChangedIgnore
    /*#############################################################
     ##  各个继承与这个基类的实体可以使用一个 @Transient的额外字段   ##
     ##  并使用本方法来指定                                       ##
     #############################################################*/
    @Transient
    private Long fk = 0L;

    @SetParentId(FK = "fk")
    public void setFk(Long fk) {
        this.fk = fk;
    }

    public long getPk() {
        return pk;
    }

    public Integer getVersion() {
        return version;
    }

    public Date getLastModifyTime() {
        return lastModifyTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Integer getLineId() {
        return lineId;
    }

    public String getBranchId() {
        return branchId;
    }

    public Integer getDeleteFlag() {
        return deleteFlag;
    }

    public String getNote() {
        return note;
    }

    public Long getFk() {
        return fk;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * The setter repeats the GMT+8 format so parsing uses the same zone as output.
     */
    @JsonFormat(timezone = "GMT+8")
    public void setLastModifyTime(Date lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    @JsonFormat(timezone = "GMT+8")
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setLineId(Integer lineId) {
        this.lineId = lineId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setDeleteFlag(Integer deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
