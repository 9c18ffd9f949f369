// Stand-in for brigadier's CommandExceptionType, for running the mod here.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
