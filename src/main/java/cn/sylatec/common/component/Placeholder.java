/*
 * Declares an empty package-private class with no fields, methods or constructors.
 */
package cn.sylatec.common.component;

class Placeholder {
}
