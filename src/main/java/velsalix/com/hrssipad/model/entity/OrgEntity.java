package velsalix.com.hrssipad.model.entity;

/**
 * The user's current organization (project), as getAppUserRecord answers it; result holds the record.
 */
public class OrgEntity extends BaseEntity<OrgEntity> {

    public String organizationId;
    public String orgName;
}
