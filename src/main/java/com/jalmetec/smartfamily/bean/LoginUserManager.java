/*
 * Lazily creates one shared instance through getInstance and keeps username and sid in static
 * fields, so every instance sees the same values whichever one set them.
 */
package com.jalmetec.smartfamily.bean;

public class LoginUserManager {
  private static LoginUserManager loginUserManager;
  private boolean login;
  private static String username;
  private static String sid;
  private static String userId;
  private static String token;

  public void setUsername(String username) {
    LoginUserManager.username = username;
  }

  public String getUsername() {
    return username;
  }

  public void setSid(String sid) {
    LoginUserManager.sid = sid;
  }

  public String getSid() {
    return sid;
  }

  /**
   * Creates the instance on the first call and returns that same object on every later call.
   */
  public static LoginUserManager getInstance() {
    if (loginUserManager == null) {
      loginUserManager = new LoginUserManager();
    }
    return loginUserManager;
  }
}
