/*
 * Describes one insurance document entry behind getters and setters. taxType tells which kind of
 * entry it is, and the two constants are the codes to compare it with.
 */
package com.t3.lib.data.entity;

public class VehicleTaxVoList {
    /**
     * Equals taxType code 1, so getTaxType() == COMMERCIAL_TYPE picks out commercial-insurance
     * entries.
     */
    public static final int COMMERCIAL_TYPE = 1;
    /**
     * Equals taxType code 2, which marks the compulsory-insurance entry.
     */
    public static final int COMPULSORY_TYPE = 2;

    /**
     * 1:商业险  2:交强险
     */
    private int taxType;
    private String elecInsurePdf;
    private String elecInsurePdfUrl;
    private String attachmentUrl;
    private String attachmentUrlUuid;


    public int getTaxType() {
        return taxType;
    }

    /**
     * No check is made here, so a value other than 1 or 2 is stored as given and matches neither
     * constant.
     */
    public void setTaxType(int taxType) {
        this.taxType = taxType;
    }

    public String getElecInsurePdf() {
        return elecInsurePdf;
    }

    public void setElecInsurePdf(String elecInsurePdf) {
        this.elecInsurePdf = elecInsurePdf;
    }

    public String getElecInsurePdfUrl() {
        return elecInsurePdfUrl;
    }

    public void setElecInsurePdfUrl(String elecInsurePdfUrl) {
        this.elecInsurePdfUrl = elecInsurePdfUrl;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getAttachmentUrlUuid() {
        return attachmentUrlUuid;
    }

    public void setAttachmentUrlUuid(String attachmentUrlUuid) {
        this.attachmentUrlUuid = attachmentUrlUuid;
    }
}
