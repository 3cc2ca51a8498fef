package com.zalviren.carbon.model.response;

/**
 * The base of the server's responses, read by Gson.
 */
public class BaseResponse {
}
