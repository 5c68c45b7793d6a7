package com.cynonex.weiju.info;

import java.io.Serializable;

/**
 * Base of everything the door cloud answers. Serializable, since the screens hand infos on in
 * Intents.
 */
public class Info implements Serializable {
}
