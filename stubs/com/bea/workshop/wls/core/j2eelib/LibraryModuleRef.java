// Stand-in for a reference to a shared library; a null version accepts any.
package com.bea.workshop.wls.core.j2eelib;

public record LibraryModuleRef(String name, Version specVersion, Version implVersion, boolean exactMatch) {
}
