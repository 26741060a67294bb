/*
 * Declares an empty final class with no members; nothing in it runs.
 */
package com.quataren.throat;

public final class EmptyStub {
}
