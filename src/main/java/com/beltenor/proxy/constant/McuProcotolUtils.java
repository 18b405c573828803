package com.beltenor.proxy.constant;

import android.util.Log;

/**
 * Communication agreement MCU processing tool type
 */
public final class McuProcotolUtils {

    /**
     * The two header bytes of the protocol (0x55, 0xA0)
     */
    public static final byte HEAD_ONE = 0x55;

    public static final byte	HEAD_TWO = (byte) 0xA0;

    /**
     * Index of the sequence number
     */
    public static final short INDEX_SEQUENCE = 0x02;

    /**
     * Index of the length byte
     */
    public static final short INDEX_LENGTH = 0x04;

    /**
     * Index of the group id
     * Primary function number
     */
    public static final short INDEX_GROUP_ID = 0x03;
    /**
     * Index of the sub id
     * The command word
     */
    public static final short INDEX_SUB_ID = 0x07;

    /**
     * Index of the CHECK high byte
     */
    public static final short INDEX_CRC_HIGH = 0x06;

    /**
     * Index of the CHECK low byte
     */
    public static final short INDEX_CRC_LOW = 0x05;

    /**
     * Length of an acknowledge command
     */
    public static final short ACK_LENGHT = 0x07;

    private McuProcotolUtils() {
    }

    /**
     * Get the checksum of MCU
     *
     * @param data MCU data received
     * @return The checksum of MCU
     */
    public static int getCheckSum(byte[] data) {
        // << binds tighter than &, and & tighter than |; the masks stop sign extension. Example:
        // data[6]=0x12, data[5]=(byte)0xF0 gives 0x12F0.
        return data[INDEX_CRC_HIGH] << 8 & 0xFF00 | data[INDEX_CRC_LOW] & 0x00FF;
    }

    /**
     * Get the sequence number of MCU
     *
     * @param data MCU data received
     * @return The sequence number of MCU
     */
    public static int getSequence(byte[] data) {
        // Masking keeps 0..255, so bytes above 0x7F do not turn negative.
        int temp = data[INDEX_SEQUENCE] & 0xFF;
        return temp;
    }

    /**
     * Get MCU groupid
     *
     * @param data MCU data received
     * @return MCU groupid
     */
    public static int getGroupId(byte[] data) {
        int temp = data[INDEX_GROUP_ID] & 0xFF;
        return temp;
    }

    /**
     * Get mcusubid
     *
     * @param data MCU data received
     * @return MCU SubID
     */
    public static int getSubId(byte[] data) {
        int temp = data[INDEX_SUB_ID] & 0xFF;
        return temp;
    }

    /**
     * Get the message body data of MCU
     *
     * @param data MCU data received
     * @return The message body data of MCU
     */
    public static byte[] getParam(byte[] data) {
        // Returns null, not an empty array, when nothing follows index 7. A 10-byte frame yields
        // the 2 bytes at indexes 8 and 9.
        byte[] dataParam = null;
        int lenght = data.length;
        if (lenght > 8) {
            dataParam = new byte[lenght - 8];
            System.arraycopy(data, 8, dataParam, 0, dataParam.length);
        }
        return dataParam;
    }

    /**
     * Construct data to send to the MCU
     *
     * @param groupId byte
     * @param subId   byte
     * @param param   byte[]
     * @return byte[]
     */
    public static byte[] getSendProcotol(int groupId, int subId, byte[] param) {
        // Only group id, sub id and params go in; no header, sequence, length or check bytes are
        // added. The casts keep the low 8 bits, e.g. (1, 2, {0x10}) gives {0x01, 0x02, 0x10}.
        int length = (param == null ? 0 : param.length) + 2;
        byte[] data = new byte[length];
        int i = 0;
        data[i++] = (byte) groupId;
        data[i++] = (byte) subId;
        if (param != null && param.length > 0) {
            System.arraycopy(param, 0, data, i, param.length);
        }
        Log.e("McuProcotolUtils","sendMCU: "+bytes2HexString(data));
        return data;
    }

    /**
     * BYTE[] convert hex string
     *
     * @param data: byte[]
     * @return String
     */
    public static String bytes2HexString(final byte[] data) {
        // Each byte becomes " 0xHH" in upper case and trim drops the leading space, e.g. {0x0A,
        // (byte)0xFF} gives "0x0A 0xFF". An empty array gives "".
        String ret = "";
        for (int i = 0; i < data.length; i++) {
            int v = data[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (v < 16) {
                hv = "0" + hv;
            }
            ret += " 0x" + hv.toUpperCase();
        }

        return ret.trim();
    }

    /**
     * MCU BYTE[] (group id, sub id and params) convert hex string
     *
     * @param data: byte[]
     * @return String
     */
    public static String getMcuBytes2HexString(byte[] data) {
        String ret = "";
        try {
            // Frames of 7 bytes or fewer give ""; any exception, including one from a null array,
            // is swallowed and also gives "".
            if(data.length > 7){
                //GROUP ID
                int v = data[INDEX_GROUP_ID] & 0xFF;
                String hv = Integer.toHexString(v);
                if (v < 16) {
                    hv = "0" + hv;
                }
                ret += " 0x" + hv.toUpperCase();
                //SUB ID
                v = data[INDEX_SUB_ID] & 0xFF;
                hv = Integer.toHexString(v);
                if (v < 16) {
                    hv = "0" + hv;
                }
                ret += " 0x" + hv.toUpperCase();

                for (int i = 8; i < data.length; i++) {
                    int value = data[i] & 0xFF;
                    String hexValue = Integer.toHexString(value);
                    if (value < 16) {
                        hexValue = "0" + hexValue;
                    }
                    ret += " 0x" + hexValue.toUpperCase();
                }
            }
        } catch (Exception e) {
        }

        return ret.trim();
    }
    /**
     * Get the message body data of a long CAN transfer
     *
     * @param data MCU data received
     * @return The message body data of MCU
     */
    public static byte[] getCanTransLongParam(byte[] data) {
        byte[] dataParam = null;
        int lenght = data.length;
        // Exactly 11 bytes gives an empty array; fewer gives null, unlike getParam, which returns
        // null at 8.
        if (lenght >= 11) {
            dataParam = new byte[lenght - 11];
            System.arraycopy(data, 11, dataParam, 0, dataParam.length);
        }
        return dataParam;
    }

    /*
     * Extract the CAN transfer flag id
    */
    public static int getCanTransFlagId(byte[] data) {
        // Throws ArrayIndexOutOfBoundsException for frames shorter than 11 bytes.
        int temp = data[10] & 0xFF;
        return temp;
    }

    /*
     * Extract special CANID
     */
    public static int getCanTransCanId(byte[] data, int index) {
        // The index counts from offset 7, so an index of 0 reads the sub id byte.
        int temp = data[index + 7] & 0xFF;
        return temp;
    }

    /*Bytes to int extraction of binary bit
     * @param b the byte to read from
     * @param startPosition the lowest bit to read
     * @param totalRead the number of bits to read
     * @return the extracted bits
     */
    public static int getIntFromByteWithBit(byte b, int startPosition, int totalRead) {
        // >> binds tighter than &. Example: b=(byte)0xB4, startPosition 2, totalRead 3 gives 0x2D
        // & 0x7 = 5.
        int temp = (b & 0xFF) >> startPosition & ((1 << totalRead) - 1);
        return temp;
    }

}
