/*
 * Reads a promo string and takes the text after its first comma, up to the next comma or
 * semicolon. It replies with the whole string and a second value that depends on that token.
 */
package com.prinolor.inconming.handshacke;

import com.prinolor.outgoing.handshacke.ClientStylePacket;

import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class ClientStyleEvent implements IMessageEvent
{
    public String JunkString;

    @Override
    public void Parse(ConnectionHandler userConnection)
    {
        String promo = userConnection.getMessage().readString();
        if ("".equals(promo))
        return;
        String finalpromo = "";
        String[] possiblepromos = promo.split(",");
        String[] promoFinish = possiblepromos[1].split(";");
        // With "a,b;c" the token is "b": the first call stores it and sends an empty second value;
        // later, "b" gets no reply and any other token is sent as the second value.
        if (JunkString == null)
        {
        JunkString = promoFinish[0];
        }
        else
        {
        if (JunkString == null ? promoFinish[0] == null : JunkString.equals(promoFinish[0]))
        return;
        if (promoFinish[0] == null ? JunkString != null : !promoFinish[0].equals(JunkString))
        finalpromo = promoFinish[0];
        }
        userConnection.send(ClientStylePacket.compose(promo, finalpromo));
    }
}
