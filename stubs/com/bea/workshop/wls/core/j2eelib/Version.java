// Stand-in for a shared library version: equal when the text is.
package com.bea.workshop.wls.core.j2eelib;

public record Version(String text) {
}
