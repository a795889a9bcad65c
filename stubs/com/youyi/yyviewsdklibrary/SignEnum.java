/*
 * Stand-in for the signature names of the outside UI kit com.youyi.yyviewsdklibrary, which no
 * registry serves: each constant names a maker's signing certificate for YYSDK.isRightSign.
 */
package com.youyi.yyviewsdklibrary;

public enum SignEnum {
    alvenor
}
