/*
 * Marker interface with no members.
 */
package com.miretix.libcommon.net

interface IServiceApi
