/*
 * Organization-switch result: a new access token, the user profile and the authority tree for the
 * new organization.
 */
package velsalix.com.hrssipad.model.entity;

import java.util.List;

public class UserToggleOrganizationEntity extends BaseEntity<UserToggleOrganizationEntity> {


    public String accessNewToken; // 新Token
    public UserAuthorityVo userAuthorityVo;
    public List<ChildAuthorityList> authorityTreeVoList;
}
