/*
 * Serializable holder of a name, an id, a type and a header flag, with plain getters and setters.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

public class LockBean implements Serializable {
  private String name;
  private int DL_id;
  private int type;

  /**
   * Defaults to false, so an item counts as a header only after setIshead(true) is called.
   */
  private boolean ishead = false;

  public boolean isIshead() {
    return ishead;
  }

  public void setIshead(boolean ishead) {
    this.ishead = ishead;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public int getDL_id() {
    return DL_id;
  }

  public void setDL_id(int DL_id) {
    this.DL_id = DL_id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
