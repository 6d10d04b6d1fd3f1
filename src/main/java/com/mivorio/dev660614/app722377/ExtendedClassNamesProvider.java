/*
 * Subtype of ClassNamesProvider that declares no members of its own.
 */
package com.mivorio.dev660614.app722377;

public interface ExtendedClassNamesProvider extends ClassNamesProvider {
}
