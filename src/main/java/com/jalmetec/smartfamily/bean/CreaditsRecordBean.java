package com.jalmetec.smartfamily.bean;

/**
 * The user's sign-in record (obj of /h5Server/v1/Sing/getMySign), read by Gson.
 */
public class CreaditsRecordBean {
}
