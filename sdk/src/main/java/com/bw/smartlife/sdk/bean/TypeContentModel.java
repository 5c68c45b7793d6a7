package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

/**
 * A remote-control key of a SortModel brand. SortModel only holds these in its list.
 */
public class TypeContentModel implements Serializable {
}
