package com.just.agentweb;

/**
 * Stand-in for AgentWeb (com.just.agentweb, not served by any registry here). The app only
 * declares a field of this type and never sets it, so the class has no members.
 */
public class AgentWeb {
}
