package com.jalmetec.smartfamily.Utils;

/**
 * The misspelt name some screens use for DensityUtil; dip2px is DensityUtil's.
 */
public class DenityUtil extends DensityUtil {
}
