/*
 * Project option for a combo box: id, title, identifier, province and city names. Lists of options
 * arrive in the inherited result.
 */
package velsalix.com.hrssipad.model.entity;

import java.util.List;

public class ProComboBoxEntity extends BaseEntity<List<ProComboBoxEntity>> {

    public String cityName;
    public String projectIdentify;
    public String provinceName;
    public String title;
    public String id;
}
