/*
 * A final class with no members.
 */
package cn.sylatec.common;

public final class ArrayIds {
}
