/*
 * Gson model adding a session exchange, read from the JSON key session_exchange, to BaseResponse;
 * it stays null if the key is absent.
 */
package com.zalviren.carbon.model.response;

import com.zalviren.carbon.model.entity.SessionExchange;
import com.google.gson.annotations.SerializedName;

public class BaseSessionExchangeResponse extends BaseResponse {

    @SerializedName("session_exchange")
    public SessionExchange sessionExchange;

    public SessionExchange getSessionExchange() {
        return sessionExchange;
    }

    public void setSessionExchange(SessionExchange sessionExchange) {
        this.sessionExchange = sessionExchange;
    }
}
