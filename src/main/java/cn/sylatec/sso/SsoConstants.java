package cn.sylatec.sso;

/**
 * No members; being final, it cannot be subclassed.
 */
public final class SsoConstants{
}
