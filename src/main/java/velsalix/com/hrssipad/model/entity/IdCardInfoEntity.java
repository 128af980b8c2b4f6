/*
 * Identity card details from a response, all kept as strings, so dates and sex arrive unparsed;
 * the inherited result can hold the same shape again.
 */
package velsalix.com.hrssipad.model.entity;

public class IdCardInfoEntity extends BaseEntity<IdCardInfoEntity>{

    public String dateOfIssue;
    public String expirationDate;
    public String idCardAddress;
    public String idCardBirth;
    public String idCardName;
    public String idCardNation;
    public String idCardNumber;
    public String idCardSex;
    public String issuingAuthority;
}
