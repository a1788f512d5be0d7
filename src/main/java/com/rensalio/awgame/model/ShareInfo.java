/*
 * Model class that declares no fields or methods.
 */
package com.rensalio.awgame.model;

public class ShareInfo {
}
