package com.t3.lib.data.entity;

import java.util.List;

/**
 * The agreements a driver still has to sign; none to sign when the detail or its list is empty.
 */
public class DiverAgreementEntity {
    private Detail detail;

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public static class Detail {
        private List<DriverAgreementContentEntity> agreements;

        public List<DriverAgreementContentEntity> getAgreements() {
            return agreements;
        }

        public void setAgreements(List<DriverAgreementContentEntity> agreements) {
            this.agreements = agreements;
        }
    }
}
