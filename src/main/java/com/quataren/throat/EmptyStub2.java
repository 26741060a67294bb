/*
 * Another empty final class, with no members at all.
 */
package com.quataren.throat;

public final class EmptyStub2 {
}
