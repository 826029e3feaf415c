/*
 * Holds the JSON reply of a web service call as one flat object. The Retrofit call fills it
 * directly, or RetrofitApiCaller builds it with jsonToObject when it parses an error body.
 * Different endpoints fill different subsets of fields, so any field is null when the reply lacks
 * its key. RetrofitApiCaller reads type, success and message to choose between success and
 * failure, and callers read the rest through accessors, several of which rename the snake_case
 * fields.
 */
package com.belbedor.app.webservice.base;

import com.belbedor.app.models.BelbeDorAvailable;
import com.belbedor.app.models.ReserveSuggestion;
import com.google.gson.Gson;

import java.util.List;

public class ApiResult {
    /**
     * Wrapper types instead of primitives let a missing key stay null rather than become 0 or
     * false, so callers must check for null before unboxing an Integer or Boolean.
     */
    private Integer id;
    private Integer reserveId;
    private Integer zoneId;
    private String gdate;
    private String serial;
    private String secret;
    /**
     * With the plain Gson of jsonToObject, JSON keys must match these field names as written
     * (boxzone, pos_id, pos_ip, pos_port, price_buck, is_kiosk), not the camelCase accessor names
     * such as getBoxZone or getPosId.
     */
    private String boxzone;
    private String zoneName;
    private Integer boxid;
    private String pos_id;
    private String pos_ip;
    private String pos_port;
    private String startTime;
    private String endTime;
    private String price;
    private Integer rentTime;
    private Integer price_buck;
    private String is_kiosk;
    /**
     * RetrofitApiCaller looks at this flag only when type is null, and it treats null the same as
     * false.
     */
    private Boolean success;
    /**
     * Compared with the string forms of Enum_ApiResultStatus.SUCCESS and ERROR to decide how the
     * reply is reported.
     */
    private String type;
    private String code;
    private String message;
    private List<ReserveSuggestion> suggestionList;
    private String token;
    private String otp;
    private Boolean isoldcustomer;
    private Boolean isinblacklist;
    private Integer discount;
    private List<BelbeDorAvailable> boxes;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Integer getReserveId() {
        return reserveId;
    }

    public void setReserveId(Integer reserveId) {
        this.reserveId = reserveId;
    }

    public Integer getZoneId() {
        return zoneId;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }

    public String getGdate() {
        return gdate;
    }

    public void setGdate(String gdate) {
        this.gdate = gdate;
    }

    public List<BelbeDorAvailable> getBoxes() {
        return boxes;
    }

    public void setBoxes(List<BelbeDorAvailable> boxes) {
        this.boxes = boxes;
    }

    /**
     * zoneName, endTime and suggestionList have no setters here, so they get values only from the
     * parsed JSON.
     */
    public String getZoneName() {
        return zoneName;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<ReserveSuggestion> getSuggestionList() {
        return suggestionList;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public Boolean getIsoldcustomer() {
        return isoldcustomer;
    }

    public void setIsoldcustomer(Boolean isoldcustomer) {
        this.isoldcustomer = isoldcustomer;
    }

    public Boolean getIsinblacklist() {
        return isinblacklist;
    }

    public void setIsinblacklist(Boolean isinblacklist) {
        this.isinblacklist = isinblacklist;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    // Falls back to pos_id when pos_ip is missing or empty
    public String getPosIp() {
        // Example: pos_ip "" with pos_id "7" returns "7", and if both are null it returns null.
        return (pos_ip != null && !pos_ip.isEmpty()) ? pos_ip : pos_id;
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

    public Integer getBoxid() {
        return boxid;
    }

    public void setBoxid(Integer boxid) {
        this.boxid = boxid;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Integer getRentTime() {
        return rentTime;
    }

    public void setRentTime(Integer rentTime) {
        this.rentTime = rentTime;
    }

    public Integer getPriceBuck() {
        return price_buck;
    }

    public void setPriceBuck(Integer priceBuck) {
        this.price_buck = priceBuck;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static ApiResult jsonToObject(String jsonString)
    {
        // Each call creates a new default Gson. Malformed JSON throws JsonSyntaxException, which
        // RetrofitApiCaller catches when it parses error bodies.
        Gson g = new Gson();
        return g.fromJson(jsonString, ApiResult.class);
    }
}
