/*
 * Business licence details returned as text: company, name, address, credit number, scope and
 * effect.
 */
package velsalix.com.hrssipad.model.entity;

public class CompanyLicenceInfoEntity extends BaseEntity<CompanyLicenceInfoEntity> {

    public String address;
    public String company;
    public String creditNo;
    public String effect;
    public String name;
    public String scope;
}
