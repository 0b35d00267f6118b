/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.hy.p.tcp;

class TcpReserved {
}
