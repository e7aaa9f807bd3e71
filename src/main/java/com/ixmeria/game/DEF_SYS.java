/*
 * Empty package-private interface that declares no constants or methods.
 */
package com.ixmeria.game;

interface DEF_SYS {
}
