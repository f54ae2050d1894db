// Stand-in for CircularProgressBar's ProgressDirection (obfuscated as l1.b_2).
package l1;

public enum b_2 { TO_RIGHT, TO_LEFT }
