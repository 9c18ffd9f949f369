/*
 * Empty marker interface with no members; BlockTardimRoof implements it.
 */
package com.quasaren.tardim.common.block;

public interface ITardimPart {
}
