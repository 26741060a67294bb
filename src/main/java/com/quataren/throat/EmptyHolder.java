/*
 * An empty final class with no fields or methods.
 */
package com.quataren.throat;

public final class EmptyHolder {
}
