/*
 * Declares an empty package-private class with no fields or methods.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

class Placeholder {}
