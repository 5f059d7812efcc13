/*
 * Carries one PermissionLevel for each automatic card or purse operation, telling whether the
 * operation is forbidden, allowed, allowed by limit or allowed on manual request. Gson fills the
 * six fields from the named JSON keys. PermissionLevel links each level to an integer code through
 * a lookup map that is built once, when the enum loads.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AutomaticOperationPermissions implements Serializable {
    /**
     * Разрешение операции блокировки карты автоматически
     */
    @SerializedName("blockPermission")
    private PermissionLevel blockPermission;
    /**
     * Разрешение операции разблокировки карты автоматически
     */
    @SerializedName("unblockPermission")
    private PermissionLevel unblockPermission;
    /**
     * Разрешение операции получения УДУК (srv)
     */
    @SerializedName("udukSrvPermission")
    private PermissionLevel udukSrvPermission;
    /**
     * Разрешение операции получения УДУК по лимиту суммы
     */
    @SerializedName("udukSumLimitPermission")
    private PermissionLevel udukSumLimitPermission;
    /**
     * Разрешение на повторную отправку пин-кода
     */
    @SerializedName("pinResendPermission")
    private PermissionLevel pinResendPermission;
    /**
     * Разрешение на проверку баланса кошелька
     */
    @SerializedName("purseBalancePermission")
    private PermissionLevel purseBalancePermission;

    /**
     * Each constant stores a code from 0 to 3, in declaration order. getPermission returns that
     * code and fromInteger maps it back to the constant.
     */
    public enum PermissionLevel {
        FORBID(0), BY_LIMIT_FACTORY(1), BY_MANUAL_REQUEST(2), ALLOW(3);
        int permission;
        /**
         * Filled by the static block below, which runs after all constants exist, so every code
         * from 0 to 3 is present. The map is only read after that.
         */
        private static final Map<Integer,PermissionLevel> _map = new HashMap<Integer,PermissionLevel>();
        static {

            for (PermissionLevel permissionLevel : PermissionLevel.values())
                _map.put(permissionLevel.permission, permissionLevel);
        }

        private PermissionLevel(int _permission) {
            permission = _permission;
        }
        public int getPermission() {
            return permission;
        }

        /**
         * Unknown codes fall back to FORBID: fromInteger(2) gives BY_MANUAL_REQUEST, while
         * fromInteger(7) or fromInteger(-1) gives FORBID.
         */
        public static PermissionLevel fromInteger(int x) {
            if(_map.get(x) != null)
                return _map.get(x);
            return FORBID;
        }
    }

    /**
     * These getters return null, not FORBID, when the JSON lacked the key, because the default in
     * fromInteger does not apply to the fields.
     */
    public PermissionLevel getBlockPermission() {
        return blockPermission;
    }

    public void setBlockPermission(PermissionLevel blockPermission) {
        this.blockPermission = blockPermission;
    }

    public PermissionLevel getUnblockPermission() {
        return unblockPermission;
    }

    public void setUnblockPermission(PermissionLevel unblockPermission) {
        this.unblockPermission = unblockPermission;
    }

    public PermissionLevel getUdukSrvPermission() {
        return udukSrvPermission;
    }

    public void setUdukSrvPermission(PermissionLevel udukSrvPermission) {
        this.udukSrvPermission = udukSrvPermission;
    }

    public PermissionLevel getUdukSumLimitPermission() {
        return udukSumLimitPermission;
    }

    public void setUdukSumLimitPermission(PermissionLevel udukSumLimitPermission) {
        this.udukSumLimitPermission = udukSumLimitPermission;
    }

    public PermissionLevel getPinResendPermission() {
        return pinResendPermission;
    }

    public void setPinResendPermission(PermissionLevel pinResendPermission) {
        this.pinResendPermission = pinResendPermission;
    }

    public PermissionLevel getPurseBalancePermission() {
        return purseBalancePermission;
    }

    public void setPurseBalancePermission(PermissionLevel purseBalancePermission) {
        this.purseBalancePermission = purseBalancePermission;
    }
}
