/*
 * Holds the user claims read from a token's JSON payload as a mutable Serializable bean. Jackson
 * binds the snake_case keys client_id and preferred_username through @JsonProperty on both the
 * field and its setter. Every other property binds under its own Java name, and any field missing
 * from the JSON stays null.
 */
package jzt.erp.middleware.common.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class ErpTokenInfo implements Serializable {

    /**
     * Annotated here and again on the setter, so the JSON key client_id maps to this property both
     * when reading and when writing.
     */
    @JsonProperty("client_id")
    private String clientId;
    /**
     * Kept under the raw claim name sub, so it binds only to a JSON key spelled exactly that way.
     */
    private String sub;
    @JsonProperty("preferred_username")
    private String preferredUsername;
    private String name;
    private String staffName;
    private String branchId;
    private String userId;
    private String staffId;
    private String userName;
    private String loginKey;
    /**
     * role holds one string while roleName holds a list; each is filled on its own from its own
     * JSON key, and neither is derived from the other.
     */
    private String role;
    private List<String> roleName;

    public String getClientId() {
        return clientId;
    }

    public String getSub() {
        return sub;
    }

    public String getPreferredUsername() {
        return preferredUsername;
    }

    public String getName() {
        return name;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getUserId() {
        return userId;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getUserName() {
        return userName;
    }

    public String getLoginKey() {
        return loginKey;
    }

    public String getRole() {
        return role;
    }

    public List<String> getRoleName() {
        return roleName;
    }

    @JsonProperty("client_id")
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    @JsonProperty("preferred_username")
    public void setPreferredUsername(String preferredUsername) {
        this.preferredUsername = preferredUsername;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoleName(List<String> roleName) {
        this.roleName = roleName;
    }
}
