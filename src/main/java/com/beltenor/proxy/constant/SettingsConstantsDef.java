package com.beltenor.proxy.constant;

public final class SettingsConstantsDef {

    /**
     * Customer ids as SettingManager.getCustomerId answers them. A model family shares a prefix,
     * so its variants are matched with the isLikeXxx predicates.
     */
    public static final class CustomerId {
        public static final String CHANGAN_S302 = "CHANGAN_S302";
        public static final String CHANGAN_S401 = "CHANGAN_S401";
        public static final String CHANGAN_C211EV = "CHANGAN_C211EV";
        public static final String CHANGAN_B311 = "CHANGAN_B311";

        public static boolean isLikeCAS401(String customerId) {
            return customerId != null && customerId.startsWith(CHANGAN_S401);
        }

        public static boolean isLikeB311(String customerId) {
            return customerId != null && customerId.startsWith(CHANGAN_B311);
        }

        private CustomerId() {
        }
    }

    private SettingsConstantsDef() {
    }
}
