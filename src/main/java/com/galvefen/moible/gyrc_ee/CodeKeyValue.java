/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.galvefen.moible.gyrc_ee;

public class CodeKeyValue {
}
