// Stand-in for Open Parties and Claims' party: its id, members and the parties it lists as allies.
package xaero.pac.common.server.parties.party.api;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class IServerPartyAPI {
    private final UUID id = UUID.randomUUID();
    public final Set<UUID> members = new HashSet<>();
    public final Set<UUID> allies = new HashSet<>();

    public UUID getId() { return id; }

    public boolean isAlly(UUID partyId) { return allies.contains(partyId); }
}
