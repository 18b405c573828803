package com.t3.lib.data.entity;

/**
 * 验证租期合同
 */
public class CheckRecentRelationEntity {

    /**
     * needSignAgreement (int, optional): 是否需要签租期合同 0-不需要，1-需要 ,
     * protocolLink (string, optional): 租期协议链接 ,
     * protocolUuid (string, optional): 租期协议UUID
     */
    public int needSignAgreement;
    /**
     * Per the note above, link and UUID matter only when needSignAgreement is 1. A missing flag
     * reads as 0, meaning not needed.
     */
    public String protocolLink;
    public String protocolUuid;
}
