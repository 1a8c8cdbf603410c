package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's description of a new version; the stand-in never finds one.
 */
public class UpdateResponse {
}
