// Stand-in for SmartRefreshLayout's SpinnerStyle (obfuscated as B1.c).
package B1;

public enum c { TRANSLATE, FIXED_BEHIND, FIXED_FRONT, MATCH_LAYOUT, SCALE }
