package de.zalnolor.incontrol.data.model;

/**
 * An entry of the contract menu: a contract or a supplier switch status, listed contracts first.
 */
public interface ContractMenuEntry {
}
