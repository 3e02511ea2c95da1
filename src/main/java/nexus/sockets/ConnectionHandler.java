/*
 * Handles one Netty client connection: on connect it stores the channel and creates a User, and on
 * disconnect it notifies that User and drops the channel. Each read is joined to the bytes left
 * over from the previous read. If the data starts with '<' the handler answers with a Flash
 * cross-domain policy and closes the channel; otherwise it splits the data into 4-byte
 * length-prefixed frames. Each complete frame goes to readMessage, which stores a ClientMessage
 * and calls the parser registered for its header. That parser reads the message through getMessage
 * and replies through send.
 */
package nexus.sockets;

import nexus.manager.users.User;
import nexus.messages.ClientMessage;
import nexus.messages.ServerMessage;
import nexus.messages.requests.Requests;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelFutureListener;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConnectionHandler extends SimpleChannelUpstreamHandler {

    private final Logger                log = LoggerFactory.getLogger(ConnectionHandler.class);

    private Channel                     mChannel;
    private ClientMessage               mMessage;
    /**
     * Holds the bytes of a read that did not yet form a whole frame; every call of messageReceived
     * consumes it and sets it again.
     */
    private ChannelBuffer               mPending = ChannelBuffers.EMPTY_BUFFER;

    /**
     * Set only in channelConnected, so getUser returns null before a connection is made.
     */
    public User                         mUser;

    public User getUser() {
        return mUser;
    }

    @Override
    public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        this.mChannel = e.getChannel();
        this.mUser = new User();

        this.log.info("New connection received!");
    }

    @Override
    public void channelDisconnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        // Relies on channelConnected having created the User for this channel.
        this.getUser().onDisconnect();

        this.mChannel = null;

        this.log.info("Losed connection!");
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) throws Exception {
        e.getCause().printStackTrace();
    }

    @Override
    public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception {

        // The bytes left over from the last read come first.
        ChannelBuffer buffer = ChannelBuffers.wrappedBuffer(this.mPending, (ChannelBuffer) e.getMessage());
        // Cleared at once, so the policy and negative-length returns leave nothing pending.
        this.mPending = ChannelBuffers.EMPTY_BUFFER;

        // Reads shorter than 6 bytes are kept for the next read, since a frame needs at least the
        // 4-byte length plus a 2-byte header.
        if (buffer.readableBytes() < 6) {
            // Copies the readable bytes, so the pending data does not depend on the event's buffer
            // after this call.
            this.mPending = ChannelBuffers.copiedBuffer(buffer);
            return;
        }

        // Checks absolute index 0 of the joined buffer, so leftover bytes from the previous read
        // are tested too.
        if (buffer.getByte(0) == '<') {
            buffer.discardReadBytes();

            //
            // Flash policy request: answer with the cross-domain policy and close
            //
            byte[] byteout = ("<?xml version=\"1.0\"?>\r\n")
                    .concat("<!DOCTYPE cross-domain-policy SYSTEM \"")
                    .concat("/xml/dtds/cross-domain-policy.dtd\">\r\n")
                    .concat("<cross-domain-policy>\r\n   ")
                    .concat("<allow-access-from domain=\"*\" to-ports=\"1-65535\" />\r\n")
                    .concat("</cross-domain-policy>\0").getBytes();

            final ChannelBuffer out = ChannelBuffers.wrappedBuffer(byteout);

            ChannelFuture future = this.mChannel.write(out);

            future.addListener(ChannelFutureListener.CLOSE);

            return;
        }

        // Example: 10 readable bytes whose length field is 4 leaves 6 bytes after readInt; a
        // 4-byte frame is taken, and the 2 bytes left end the loop and become pending.
        while (buffer.readableBytes() >= 4) {
            final int length = buffer.readInt();

            // A negative length drops the rest of the read; a frame longer than the remaining
            // bytes is kept, with its length, for the next read.
            if (length < 0)
                return;
            if (length > buffer.readableBytes()) {
                // Moves the reader back over the length field, so the pending bytes start with the
                // length again.
                buffer.readerIndex(buffer.readerIndex() - 4);
                break;
            }

            // readBytes gives a separate buffer that holds exactly this frame.
            this.readMessage(buffer.readBytes(length), e);
        }
        this.mPending = ChannelBuffers.copiedBuffer(buffer);
    }

    public void readMessage(ChannelBuffer buffer, MessageEvent e) throws Exception {
        // The first two bytes of a frame are the request header id; a shorter frame is skipped.
        if (buffer.readableBytes() < 2)
            return;
        // Reads a signed big-endian 16-bit value.
        Short header = buffer.readShort();

        if (Requests.existsHeader(header)) {

            this.log.info("[REGISTRED] [ID: " + header + "] : " + ConnectionHandler.getCharFilter(buffer));

            // Stored before Parse runs, because the parser fetches the message through getMessage;
            // the next frame overwrites it.
            this.mMessage = new ClientMessage(header, buffer);

            Requests.mRequests.get(header).Parse(this);
        } else {
            this.log.info("[UNREGISTRED] [ID: " + header + "] : " + ConnectionHandler.getCharFilter(buffer));
        }
    }

    public ClientMessage getMessage() {
        return this.mMessage;
    }

    public void send(final ServerMessage event) {
        try {
            // Any exception from Send is printed and not passed to the caller.
            event.Send(this.mChannel);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static String getCharFilter(ChannelBuffer buffer) {
        return getCharFilter(new String(buffer.array()));
    }

    /**
     * Turns character codes below 14 into bracketed numbers for logging; for example a newline
     * (10) becomes "[10]", while 'A' is kept as it is.
     */
    public static String getCharFilter(String data) {
        String output = "";
        for (char d : data.toCharArray()) {
            int i = d;

            if (i < 14)
                output += "[" + i + "]";
            else
                output += d;
        }
        return output;
    }

}
