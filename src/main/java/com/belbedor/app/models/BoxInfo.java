/*
 * Carries a box's settings as strings: type, serial, secret, zone, price, kiosk flag and pos id,
 * ip and port. All values stay as text, so numeric ones such as price or port must be parsed by
 * the caller. Every accessor is a plain get or set except getPosIp, which can return the pos id in
 * place of the ip.
 */
package com.belbedor.app.models;

public class BoxInfo {
    private String type;
    private String serial;
    private String secret;
    private String boxzone;
    private String price;
    /**
     * Kept as text, not a boolean, so callers compare the string themselves.
     */
    private String is_kiosk;
    private String pos_id;
    private String pos_ip;
    private String pos_port;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    /**
     * The accessor pair is spelled BoxZone while the field is boxzone; both refer to the same
     * value.
     */
    public String getBoxZone() {
        return boxzone;
    }

    public void setBoxZone(String boxZone) {
        this.boxzone = boxZone;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIsKiosk() {
        return is_kiosk;
    }

    public void setIsKiosk(String isKiosk) {
        this.is_kiosk = isKiosk;
    }

    public String getPosId() {
        return pos_id;
    }

    public void setPosId(String posId) {
        this.pos_id = posId;
    }

    /**
     * Null and empty pos_ip both count as unset, e.g. pos_ip "" with pos_id "7" returns "7"; the
     * result is null only when pos_ip is unset and pos_id is null.
     */
    public String getPosIp() {
        // if remote ip not set, we use pos-id instead
        if (this.pos_ip == null || this.pos_ip.isEmpty())
            return this.pos_id;
        return pos_ip;
    }

    public void setPosIp(String posIp) {
        this.pos_ip = posIp;
    }

    public String getPosPort() {
        return pos_port;
    }

    public void setPosPort(String posPort) {
        this.pos_port = posPort;
    }
}
