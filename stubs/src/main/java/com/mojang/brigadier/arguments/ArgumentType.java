// Stand-in for Brigadier's ArgumentType: how much of the rest of a line an argument takes.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    default int length(String rest) {
        int space = rest.indexOf(' ');
        return space < 0 ? rest.length() : space;
    }
}
