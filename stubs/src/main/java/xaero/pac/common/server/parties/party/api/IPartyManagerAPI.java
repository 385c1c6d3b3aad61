// Stand-in for Open Parties and Claims' party manager: the parties of one server.
package xaero.pac.common.server.parties.party.api;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class IPartyManagerAPI {
    private final List<IServerPartyAPI> parties = new ArrayList<>();

    public IServerPartyAPI createParty(UUID owner) {
        IServerPartyAPI party = new IServerPartyAPI();
        party.members.add(owner);
        parties.add(party);
        return party;
    }

    public IServerPartyAPI getPartyByMember(UUID member) {
        for (IServerPartyAPI party : parties) {
            if (party.members.contains(member)) return party;
        }
        return null;
    }
}
